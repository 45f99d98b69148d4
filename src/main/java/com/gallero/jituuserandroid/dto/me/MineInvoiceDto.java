/*
 * Holds the user's saved invoice details in a ModelBean. The personal title and the company title
 * sit in separate fields, name and company, followed by the bank, address, contact and email
 * fields. No invoice type is stored, and nothing here decides which title applies or checks that
 * any field is filled.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * The user's saved invoice details. model is null when none are saved.
 */
public class MineInvoiceDto extends DefaultResult {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public static class ModelBean {

        /**
         * email and the other strings are returned exactly as set and may be null on a saved
         * record.
         */
        private String email;
        /**
         * Personal invoice title.
         */
        private String name;
        /**
         * Company invoice title.
         */
        private String company;
        /**
         * The fields from idNumber to contactNumber match InvoiceInfo's by name. InvoiceInfo has a
         * single title field, though, so copying into it means picking either name or company.
         */
        private String idNumber;
        private String bankName;
        private String bankUserName;
        private String address;
        private String contactNumber;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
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
    }
}
