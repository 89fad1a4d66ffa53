/*
 * Fetches the list of disposition actions from the server in one blocking HTTP GET and turns it
 * into DataIsi items. The request URL is built from URL_MAKE_DISPOSISI and the static
 * FormDisposisi fields id_user, role_id and nid, so those must be set before getParsedList is
 * called. The JSON array "aksi" is read element by element, and each element's DispoId and
 * DispoNama fill one DataIsi.
 */
package com.example.e_office.helper;

import com.example.e_office.FormDisposisi;
import com.example.e_office.app.AppConfig;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class IsiParser {

    /**
     * Shared across every instance and across any code that holds this reference.
     */
    public static ArrayList<String> selectedIds = new ArrayList<String>();

    public ArrayList<DataIsi> getParsedList() {
        // selectedIds is static, so this clears it for all instances.
        selectedIds.clear();
        ArrayList<DataIsi> list= new ArrayList<DataIsi>();

        HttpClient httpClient = new DefaultHttpClient();
        // The values are concatenated without URL encoding. A null reference among them is written
        // as the text "null".
        HttpGet httpGet = new HttpGet(AppConfig.URL_MAKE_DISPOSISI + FormDisposisi.id_user+"&roleid="+ FormDisposisi.role_id+"&NId="+ FormDisposisi.nid +"&mode=dispo");
        try{
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String json = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObj = new JSONObject(json);
            // getJSONArray throws if "aksi" is missing or not an array, and that exception ends in
            // the catch below.
            JSONArray aksi = jsonObj.getJSONArray("aksi");
            list.clear();

            for(int i = 0; i < aksi.length(); i++)
            {
                DataIsi isi = new DataIsi();
                // An element that is not a JSON object throws ClassCastException, which the catch
                // turns into a null result for the whole list.
                JSONObject obj = (JSONObject) aksi.get(i);
                // getString throws if DispoId or DispoName is absent, so one incomplete element
                // discards every element read so far.
                isi.setId(obj.getString("DispoId"));
                isi.setName(obj.getString("DispoNama"));
                list.add(isi);
            }
        }
        catch(Exception e)
        {
            // A network or JSON failure returns null, so the caller can tell it from an empty list.
            e.printStackTrace();
            return null;
        }
        return list;
    }

}
