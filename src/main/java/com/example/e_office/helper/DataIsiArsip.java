/*
 * Plain data holder for one item inside an archive file. It has 13 string fields with matching
 * getters and setters and no validation, so counts and dates are stored as text.
 */
package com.example.e_office.helper;

public class DataIsiArsip
{

    String id;
    /**
     * The fields are package-private and start as null. Jumlah is a String, so numeric use needs
     * parsing by the caller.
     */
    String Berkas,NoItem,UraianInformasi,TglBerkas,CreatorId,TglReg,TPerkembangan,Jumlah,FilingCabinet,Laci,Folder,NamaFile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBerkas() {
        return Berkas;
    }

    public void setBerkas(String berkas) {
        Berkas = berkas;
    }

    public String getNoItem() {
        return NoItem;
    }

    public void setNoItem(String noItem) {
        NoItem = noItem;
    }

    public String getUraianInformasi() {
        return UraianInformasi;
    }

    public void setUraianInformasi(String uraianInformasi) {
        UraianInformasi = uraianInformasi;
    }

    public String getTglBerkas() {
        return TglBerkas;
    }

    public void setTglBerkas(String tglBerkas) {
        TglBerkas = tglBerkas;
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

    public String getTPerkembangan() {
        return TPerkembangan;
    }

    public void setTPerkembangan(String TPerkembangan) {
        // The parameter shadows the field TPerkembangan, so this. is required for the field to be
        // set.
        this.TPerkembangan = TPerkembangan;
    }

    public String getJumlah() {
        return Jumlah;
    }

    public void setJumlah(String jumlah) {
        Jumlah = jumlah;
    }

    /**
     * The accessor pair is spelled getFillingCabinet and setFillingCabinet while the field is
     * FilingCabinet, so search by either spelling when renaming.
     */
    public String getFillingCabinet() {
        return FilingCabinet;
    }

    public void setFillingCabinet(String fillingCabinet) {
        FilingCabinet = fillingCabinet;
    }

    public String getLaci() {
        return Laci;
    }

    public void setLaci(String laci) {
        Laci = laci;
    }

    public String getFolder() {
        return Folder;
    }

    public void setFolder(String folder) {
        Folder = folder;
    }

    public String getNamaFile() {
        return NamaFile;
    }

    public void setNamaFile(String namaFile) {
        NamaFile = namaFile;
    }
}
