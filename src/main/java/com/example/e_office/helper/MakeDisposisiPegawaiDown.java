/*
 * Plain holder for one subordinate's numeric id and name; FormDisposisi turns the id into a string
 * for its selection list.
 */
package com.example.e_office.helper;

/**
 * One subordinate a disposition can be passed on to (PeopleId, PeopleName), filled by
 * PegawaiDownParser.
 */
public class MakeDisposisiPegawaiDown {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
