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

    public static ArrayList<String> selectedCategories = new ArrayList<String>();

    /**
     * This is a blocking network call, so on Android it must run off the main thread.
     * FormDisposisi.id_user, role_id and nid must be set first.
     */
    public ArrayList<DataIsi> getParsedCategories() {
        // selectedCategories is static, so this clears it for all instances.
        selectedCategories.clear();
        ArrayList<DataIsi> MyArraylist= new ArrayList<DataIsi>();

        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(AppConfig.URL_MAKE_DISPOSISI + FormDisposisi.id_user+"&roleid="+ FormDisposisi.role_id+"&NId="+ FormDisposisi.nid +"&mode=dispo");
        try{
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String JsonFavouriteCategories = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObj = new JSONObject(JsonFavouriteCategories);
            JSONArray categories = jsonObj.getJSONArray("aksi");
            MyArraylist.clear();

            for(int i = 0; i < categories.length(); i++)
            {
                DataIsi genres = new DataIsi();
                JSONObject catObj = (JSONObject) categories.get(i);
                genres.setId(catObj.getString("DispoId"));
                genres.setName(catObj.getString("DispoNama"));
                MyArraylist.add(genres);
            }
        }
        catch(Exception e)
        {
            // A network or JSON failure returns null, so the caller can tell it from an empty list.
            e.printStackTrace();
            return null;
        }
        return MyArraylist;
    }

}
