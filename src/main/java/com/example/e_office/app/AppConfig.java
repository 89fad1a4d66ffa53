/*
 * Holds the server endpoint addresses as public static strings that request code reads and
 * extends. Most end in a query parameter such as id= or NId=, or in a slash, so the caller appends
 * a value. IsiParser, for example, appends the user id and then its own &roleid, &NId and &mode
 * parameters to URL_MAKE_DISPOSISI. The fields are not final, so any code can reassign them at run
 * time, and every later reader sees the new value.
 */
package com.example.e_office.app;

public class AppConfig {

    // Server user login url

    public static String URL_LOGIN = "https://docs-server.example/api/get_login/API_KEY_PLACEHOLDER?";
    public static String URL_REGISTER_DEVICE = "https://docs-server.example/FcmExample/RegisterDevice.php";
    /**
     * Ends in none of '=', '?' or '/', so a value appended here would not form a parameter or a
     * path segment.
     */
    public static String URL_GET_PEGAWAI = "https://docs-server.example/api/get_all_people/API_KEY_PLACEHOLDER";
    public static String URL_GET_INBOX = "https://docs-server.example/api/inbox/API_KEY_PLACEHOLDER?id=";
    public static String URL_GET_INBOX_DETAIL = "https://docs-server.example/api/inbox_det/API_KEY_PLACEHOLDER?NId=";
    public static String URL_BACA_NASKAH = "https://docs-server.example/api/read/API_KEY_PLACEHOLDER?id=";

    public static String URL_GET_OUTBOX = "https://docs-server.example/api/outbox/API_KEY_PLACEHOLDER?id=";
    public static String URL_GET_OUTBOX_DETAIL = "https://docs-server.example/api/outbox_det/API_KEY_PLACEHOLDER?NId=";

    public static String URL_GET_DISPOSISI = "https://docs-server.example/api/dispo/API_KEY_PLACEHOLDER?id=";
    public static String URL_GET_DISPOSISI_DETAIL = "https://docs-server.example/api/dispo_det/API_KEY_PLACEHOLDER?NId=";
    public static String URL_HISTORY = "https://docs-server.example/api/history_dispo/API_KEY_PLACEHOLDER?NId=";
    /**
     * Holds the same string as URL_SEND_DISPOSISI_FROM_INBOX, so both reach one endpoint, and
     * changing one leaves the other as it was.
     */
    public static String URL_SEND_SELESAI = "https://docs-server.example/api/sent_dispo/API_KEY_PLACEHOLDER?id=";
    public static String URL_MAKE_DISPOSISI ="https://docs-server.example/api/disposisi/API_KEY_PLACEHOLDER?id=";
    public static String URL_SEND_DISPOSISI_FROM_INBOX = "https://docs-server.example/api/sent_dispo/API_KEY_PLACEHOLDER?id=";
    public static String URL_GET_ARSIP = "https://docs-server.example/api/arsip/API_KEY_PLACEHOLDER?";
    public static String URL_GET_DETAIL_ARSIP = "https://docs-server.example/api/arsip_det/API_KEY_PLACEHOLDER?IdBerkas=";
    /**
     * This field and the two after it point to a different host with a second key. They end in
     * '/', so the appended value becomes a path segment, not a query parameter.
     */
    public static String URL_DELETE = "https://check-server.example/api/hapus_responden/SECOND_API_KEY_PLACEHOLDER/";
    public static String URL_DATA_RISK ="https://check-server.example/api/get_list_survey_by_responden_risk/SECOND_API_KEY_PLACEHOLDER/" ;
    public static String URL_DATA_PROSEDUR ="https://check-server.example/api/get_list_survey_by_responden_prosedur/SECOND_API_KEY_PLACEHOLDER/" ;

}
