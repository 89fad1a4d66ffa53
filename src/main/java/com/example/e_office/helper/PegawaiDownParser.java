/*
 * Fetches the list of people who can receive a disposition, using the same request that IsiParser
 * sends. It reads the JSON array "people_down" instead of "aksi", and builds one
 * MakeDisposisiPegawaiDown per element from PeopleId and PeopleName. Each call sends its own
 * blocking request. Any failure returns null rather than a partial list.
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

public class PegawaiDownParser {

    /**
     * Static, so it is shared with all callers. Its contents are separate from
     * IsiParser.selectedIds.
     */
    public static ArrayList<String> selectedIds = new ArrayList<String>();

    public ArrayList<MakeDisposisiPegawaiDown> getParsedList() {
        // Every call empties the shared selection before loading, so selections made before a
        // reload are lost.
        selectedIds.clear();
        ArrayList<MakeDisposisiPegawaiDown> list= new ArrayList<MakeDisposisiPegawaiDown>();

        HttpClient httpClient = new DefaultHttpClient();
        // The URL depends on FormDisposisi.id_user, role_id and nid being set beforehand; a null
        // reference is written as the text "null".
        HttpGet httpGet = new HttpGet(AppConfig.URL_MAKE_DISPOSISI + FormDisposisi.id_user+"&roleid="+ FormDisposisi.role_id+"&NId="+ FormDisposisi.nid +"&mode=dispo");
        try{
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String json = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObj = new JSONObject(json);
            // If "people_down" is missing or not an array, getJSONArray throws and the method
            // returns null.
            JSONArray peopleDown = jsonObj.getJSONArray("people_down");
            list.clear();

            for(int i = 0; i < peopleDown.length(); i++)
            {
                MakeDisposisiPegawaiDown pegawai = new MakeDisposisiPegawaiDown();
                JSONObject obj = (JSONObject) peopleDown.get(i);
                // A non-numeric PeopleId throws NumberFormatException: the whole list fails (null).
                pegawai.setId(Integer.parseInt(obj.getString("PeopleId")));
                // A missing PeopleName throws, so the entries already added are discarded along
                // with the rest.
                pegawai.setName(obj.getString("PeopleName"));
                list.add(pegawai);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return list;
    }

}
