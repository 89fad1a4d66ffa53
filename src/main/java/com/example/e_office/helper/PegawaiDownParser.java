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
     * This static list is separate from the one in IsiParser; clearing one leaves the other.
     */
    public static ArrayList<String> selectedCategories = new ArrayList<String>();

    /**
     * Sends the same request as IsiParser but reads "people_down". It is blocking and needs
     * FormDisposisi.id_user, role_id and nid set first.
     */
    public ArrayList<MakeDisposisiPegawaiDown> getParsedCategories() {
        selectedCategories.clear();
        ArrayList<MakeDisposisiPegawaiDown> MyArraylist= new ArrayList<MakeDisposisiPegawaiDown>();

        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(AppConfig.URL_MAKE_DISPOSISI + FormDisposisi.id_user+"&roleid="+ FormDisposisi.role_id+"&NId="+ FormDisposisi.nid +"&mode=dispo");
        try{
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String JsonFavouriteCategories = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObj = new JSONObject(JsonFavouriteCategories);
            JSONArray categories = jsonObj.getJSONArray("people_down");
            MyArraylist.clear();

            for(int i = 0; i < categories.length(); i++)
            {
                MakeDisposisiPegawaiDown genres = new MakeDisposisiPegawaiDown();
                JSONObject catObj = (JSONObject) categories.get(i);
                // A non-numeric PeopleId throws NumberFormatException: the whole list fails (null).
                genres.setId(Integer.parseInt(catObj.getString("PeopleId")));
                genres.setName(catObj.getString("PeopleName"));
                MyArraylist.add(genres);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return MyArraylist;
    }

}
