/*
 * Maps the address a returned product is sent to. The result holds one ModelBean with the
 * receiver's name, phone and address as plain strings.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Where a returned product is sent. model may be null.
 */
public class ReturnAddressInfoDto extends DefaultResult {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * All three strings are stored as received and are null when the response omits them. None is
     * validated or formatted here.
     */
    public static class ModelBean {

        private String returnReceiver;
        private String returnPhone;
        private String returnAddress;

        public String getReturnReceiver() {
            return returnReceiver;
        }

        public void setReturnReceiver(String returnReceiver) {
            this.returnReceiver = returnReceiver;
        }

        public String getReturnPhone() {
            return returnPhone;
        }

        public void setReturnPhone(String returnPhone) {
            this.returnPhone = returnPhone;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }
    }
}
