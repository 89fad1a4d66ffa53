/*
 * Plain data holder for one disposition record. It has 21 string fields, and each has its own
 * getter and setter that stores or returns the value unchanged with no validation. Dates, ids and
 * status codes are all kept as text, so any parsing or comparison is left to the code that reads
 * them.
 */
package com.example.e_office.helper;

public class DataDisposisi {

    /**
     * The fields are package-private and start as null. Paired fields such as UrgensiId and
     * Urgensi, or JenisId and Jenis, are stored independently, so setting one never updates the
     * other.
     */
    String Id,NId,NTglDispo,TindakanID,PelakuId,Ket,DispoId,Status,UrgensiId,FileBukti, NTglReg,JenisId,Tgl,Nomor,Hal,Instansipengirim,To,Urgensi,Create,Jenis,Tujuan;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNId() {
        return NId;
    }

    public void setNId(String NId) {
        // Here the parameter has the same name as the field, so the this. qualifier is required.
        // Without it the value would be assigned to the parameter and the field would stay null.
        this.NId = NId;
    }

    public String getNTglDispo() {
        return NTglDispo;
    }

    public void setNTglDispo(String NTglDispo) {
        // Same shadowing as setNId: keep this. when renaming or copying the setter.
        this.NTglDispo = NTglDispo;
    }

    public String getTindakanID() {
        return TindakanID;
    }

    public void setTindakanID(String tindakanID) {
        TindakanID = tindakanID;
    }

    public String getPelakuId() {
        return PelakuId;
    }

    public void setPelakuId(String pelakuId) {
        PelakuId = pelakuId;
    }

    public String getTujuan() {
        return Tujuan;
    }

    public void setTujuan(String tujuan) {
        // Setters whose parameter differs from the field only by case, as here, assign the field
        // directly because Java names are case-sensitive.
        Tujuan = tujuan;
    }

    public String getKet() {
        return Ket;
    }

    public void setKet(String ket) {
        Ket = ket;
    }



    public String getDispoId() {
        return DispoId;
    }

    public void setDispoId(String dispoId) {
        DispoId = dispoId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUrgensiId() {
        return UrgensiId;
    }

    public void setUrgensiId(String urgensiId) {
        UrgensiId = urgensiId;
    }

    public String getFileBukti() {
        return FileBukti;
    }

    public void setFileBukti(String fileBukti) {
        FileBukti = fileBukti;
    }

    public String getNTglReg() {
        return NTglReg;
    }

    public void setNTglReg(String NTglReg) {
        this.NTglReg = NTglReg;
    }

    public String getJenisId() {
        return JenisId;
    }

    public void setJenisId(String jenisId) {
        JenisId = jenisId;
    }

    public String getTgl() {
        return Tgl;
    }

    public void setTgl(String tgl) {
        Tgl = tgl;
    }

    public String getNomor() {
        return Nomor;
    }

    public void setNomor(String nomor) {
        Nomor = nomor;
    }

    public String getHal() {
        return Hal;
    }

    public void setHal(String hal) {
        Hal = hal;
    }

    public String getInstansipengirim() {
        return Instansipengirim;
    }

    public void setInstansipengirim(String instansipengirim) {
        Instansipengirim = instansipengirim;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        // The field To is distinct from Tujuan, so a value written through one accessor is not
        // visible through the other.
        To = to;
    }

    public String getUrgensi() {
        return Urgensi;
    }

    public void setUrgensi(String urgensi) {
        Urgensi = urgensi;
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
