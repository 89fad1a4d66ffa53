/*
 * Plain data holder for one outbox document record, with 11 string fields, each behind a getter
 * and setter with no validation. Its field set overlaps DataKonsep, but it has a Create field and
 * lacks the attachment, signature and code fields.
 */
package com.example.e_office.helper;

public class DataOutbox {

    /**
     * The fields are package-private and start as null. Jenis and jenis_surat are stored
     * independently.
     */
    String id,CreatorId,TglReg,NamaFileKonsep,Hal,NamaFileFinal,NoSuratFinal,Lihat,Create,Jenis,jenis_surat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // The parameter shadows the field id, so this. is needed for the assignment to reach it.
        this.id = id;
    }

    public String getJenis_surat() {
        return jenis_surat;
    }

    public void setJenis_surat(String jenis_surat) {
        this.jenis_surat = jenis_surat;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getTglReg() {
        return TglReg;
    }

    public void setTglReg(String tglReg) {
        TglReg = tglReg;
    }

    public String getNamaFileKonsep() {
        return NamaFileKonsep;
    }

    public void setNamaFileKonsep(String namaFileKonsep) {
        NamaFileKonsep = namaFileKonsep;
    }

    public String getHal() {
        return Hal;
    }

    public void setHal(String hal) {
        Hal = hal;
    }

    public String getNamaFileFinal() {
        return NamaFileFinal;
    }

    public void setNamaFileFinal(String namaFileFinal) {
        NamaFileFinal = namaFileFinal;
    }

    public String getNoSuratFinal() {
        return NoSuratFinal;
    }

    public void setNoSuratFinal(String noSuratFinal) {
        NoSuratFinal = noSuratFinal;
    }

    public String getLihat() {
        return Lihat;
    }

    public void setLihat(String lihat) {
        Lihat = lihat;
    }

    public String getCreate() {
        return Create;
    }

    public void setCreate(String create) {
        Create = create;
    }

    public String getJenis() {
        return Jenis;
    }

    public void setJenis(String jenis) {
        Jenis = jenis;
    }
}
