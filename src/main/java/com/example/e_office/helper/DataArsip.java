/*
 * Plain data holder for one archive record, with a getter and a setter for each string field and
 * no checks, so every field stays null until it is set.
 */
package com.example.e_office.helper;

public class DataArsip {
   /**
    * The fields are package-private, so other classes in this package can read or write them
    * directly without the accessors.
    */
   String IdBerkas,NoBerkas,JudulBerkas ,TglReg,Status,pengelola,uk;

    public String getIdBerkas() {
        return IdBerkas;
    }

    public void setIdBerkas(String idBerkas) {
        IdBerkas = idBerkas;
    }

    public String getUk() {
        return uk;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }

    public String getNoBerkas() {
        return NoBerkas;
    }

    public void setNoBerkas(String noBerkas) {
        NoBerkas = noBerkas;
    }

    public String getJudulBerkas() {
        return JudulBerkas;
    }

    public void setJudulBerkas(String judulBerkas) {
        JudulBerkas = judulBerkas;
    }

    public String getTglReg() {
        return TglReg;
    }

    public void setTglReg(String tglReg) {
        TglReg = tglReg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPengelola() {
        return pengelola;
    }

    public void setPengelola(String pengelola) {
        this.pengelola = pengelola;
    }
}
