/*
 * Plain data holder for one draft document record. It has 15 string fields with getters and
 * setters and no checks. It shares most fields with DataOutbox, and adds NamaFileLampiran, TglTTD,
 * kode, Creator and ttd while having no Create field.
 */
package com.example.e_office.helper;

public class DataKonsep {

    /**
     * The fields are package-private and start as null. Jenis and jenis_surat are separate fields
     * with separate accessors, so each must be set on its own.
     */
    String id,CreatorId,TglReg,NamaFileKonsep,Hal,NamaFileFinal,NamaFileLampiran,NoSuratFinal,Lihat,TglTTD,kode,Creator,Jenis,ttd,jenis_surat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // The parameter shadows the lowercase field id, so this. is required. The same holds in
        // setJenis_surat, setTtd and setKode.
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

    public String getTtd() {
        return ttd;
    }

    public void setTtd(String ttd) {
        this.ttd = ttd;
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

    public String getNamaFileLampiran() {
        return NamaFileLampiran;
    }

    public void setNamaFileLampiran(String namaFileLampiran) {
        NamaFileLampiran = namaFileLampiran;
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

    public String getTglTTD() {
        // TglTTD is a plain string, so its date format is whatever the setter was given.
        return TglTTD;
    }

    public void setTglTTD(String tglTTD) {
        TglTTD = tglTTD;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getJenis() {
        return Jenis;
    }

    public void setJenis(String jenis) {
        Jenis = jenis;
    }
}
