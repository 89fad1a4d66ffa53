/*
 * Plain data holder for one inbox entry. It has 21 string fields, each with a getter and setter
 * that pass the value through unchanged. Receipt state, dates, ids and display names are all held
 * as text, and nothing here links an id field to its matching name field.
 */
package com.example.e_office.helper;

public class DataInbox {

    /**
     * The fields are package-private and start as null, so a getter returns null for any value
     * never set.
     */
    String ID,NId,To_Id,ReceiverAs,StatusReceive,ReceiveDate,NTglReg,CreatedBy,Penerima,JenisId,Tgl,Nomor,Hal,UrgensiId,Instansipengirim,NAgenda,To,Urgensi,Create,Tipe,Jenis;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // The parameter shadows the field ID, so this. is needed for the assignment to reach the
        // field.
        this.ID = ID;
    }

    public String getNId() {
        return NId;
    }

    public void setNId(String NId) {
        this.NId = NId;
    }

    public String getTo_Id() {
        return To_Id;
    }

    public void setTo_Id(String to_Id) {
        // The field To_Id is separate from To, so setting an id here does not change the name
        // returned by getTo.
        To_Id = to_Id;
    }

    public String getReceiverAs() {
        return ReceiverAs;
    }

    public void setReceiverAs(String receiverAs) {
        ReceiverAs = receiverAs;
    }

    public String getStatusReceive() {
        return StatusReceive;
    }

    public void setStatusReceive(String statusReceive) {
        StatusReceive = statusReceive;
    }

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
    }

    public String getNTglReg() {
        return NTglReg;
    }

    public void setNTglReg(String NTglReg) {
        this.NTglReg = NTglReg;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getPenerima() {
        return Penerima;
    }

    public void setPenerima(String penerima) {
        Penerima = penerima;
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

    public String getUrgensiId() {
        return UrgensiId;
    }

    public void setUrgensiId(String urgensiId) {
        // UrgensiId and Urgensi are independent fields, so code that fills one must fill the other
        // itself.
        UrgensiId = urgensiId;
    }

    public String getInstansipengirim() {
        return Instansipengirim;
    }

    public void setInstansipengirim(String instansipengirim) {
        Instansipengirim = instansipengirim;
    }

    public String getNAgenda() {
        return NAgenda;
    }

    public void setNAgenda(String NAgenda) {
        // The parameter shadows the field NAgenda, so this. is required here.
        this.NAgenda = NAgenda;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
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

    public String getTipe() {
        return Tipe;
    }

    public void setTipe(String tipe) {
        Tipe = tipe;
    }

    public String getJenis() {
        return Jenis;
    }

    public void setJenis(String jenis) {
        Jenis = jenis;
    }
}
