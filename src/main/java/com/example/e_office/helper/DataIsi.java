/*
 * Plain holder for one action's id and display name; FormDisposisi uses the name as a checkbox
 * label and the id as its selection value.
 */
package com.example.e_office.helper;

/**
 * One disposition action offered by the server (DispoId, DispoNama), filled by IsiParser.
 */
public class DataIsi {

    String id, name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
