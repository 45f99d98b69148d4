/*
 * Carries invoice details between screens. The public constructor fills all eight fields,
 * writeToParcel writes them in a fixed order, and the protected Parcel constructor reads them back
 * in that same order through CREATOR. The write and read sequences must stay in step field for
 * field: adding, removing or reordering a field on one side alone shifts every later value.
 */
package com.gallero.jituuserandroid.dto.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票信息. It is handed between pages as a Parcelable and sent to the server as JSON, so the
 * field names are the keys the server reads.
 */
public class InvoiceInfo implements Parcelable {

    /**
     * Android looks up CREATOR by name to rebuild this class from a Parcel, so it must stay
     * public, static and named CREATOR. newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel in) {
            return new InvoiceInfo(in);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };

    /**
     * 1 personal, 2 company.
     */
    private int invoiceType;
    /**
     * The invoice title: a person or a company name.
     */
    private String name;
    /**
     * idNumber, the bank fields, address, contactNumber and email are stored without checks.
     * writeString and readString carry null through a Parcel, so null values survive the round
     * trip.
     */
    private String idNumber;
    private String bankName;
    private String bankUserName;
    private String address;
    private String contactNumber;
    private String email;

    /**
     * The arguments go straight into the fields with no checks, so invoiceType may be any int, not
     * only 1 or 2.
     */
    public InvoiceInfo(int invoiceType, String name, String idNumber, String bankName,
            String bankUserName, String address, String contactNumber, String email) {
        this.invoiceType = invoiceType;
        this.name = name;
        this.idNumber = idNumber;
        this.bankName = bankName;
        this.bankUserName = bankUserName;
        this.address = address;
        this.contactNumber = contactNumber;
        this.email = email;
    }

    /**
     * Reads one int and then seven strings, matching the write sequence one for one.
     */
    protected InvoiceInfo(Parcel in) {
        invoiceType = in.readInt();
        name = in.readString();
        idNumber = in.readString();
        bankName = in.readString();
        bankUserName = in.readString();
        address = in.readString();
        contactNumber = in.readString();
        email = in.readString();
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(invoiceType);
        dest.writeString(name);
        dest.writeString(idNumber);
        dest.writeString(bankName);
        dest.writeString(bankUserName);
        dest.writeString(address);
        dest.writeString(contactNumber);
        dest.writeString(email);
    }
}
