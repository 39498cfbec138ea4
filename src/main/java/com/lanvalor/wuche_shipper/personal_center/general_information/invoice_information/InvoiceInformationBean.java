/*
 * Gson target for one page of invoice-information records. The list screen reads data.records, and
 * a tapped record is carried to the edit form as a Serializable extra. Several attributes come as
 * a code with a display name beside it: bank with bankName, type with typeName, and
 * receiverUserCode with receiverUserName. Only the codes and the plain text fields have setters,
 * so changing a record on the device leaves the names as parsed.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import java.io.Serializable;
import java.util.List;

/**
 * 开票信息
 */
public class InvoiceInformationBean {
    /**
     * status and msg are the reply's result code and message.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Serializable so the whole record fits in a Bundle via putSerializable; adding a field of a
     * non-serializable type would break that hand-off.
     */
    public static class RecordsBean implements Serializable {
        private String code;
        private String invoiceTitle;
        private String taxRegistrationNumber;
        private String bank;
        private String bankName;
        private String accountNumber;
        private String registeredAddress;
        private String registeredFixedPhone;
        private String type;
        private String typeName;
        private String receiverUserCode;
        private String receiverUserName;
        private String receiver;
        /**
         * 1 marks the default record, which the adapter tags. It is an int, so it reads 0 when the
         * reply omits it.
         */
        private int isInvoiceDefault;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getTaxRegistrationNumber() {
            return taxRegistrationNumber;
        }

        public void setTaxRegistrationNumber(String taxRegistrationNumber) {
            this.taxRegistrationNumber = taxRegistrationNumber;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public String getRegisteredFixedPhone() {
            return registeredFixedPhone;
        }

        public void setRegisteredFixedPhone(String registeredFixedPhone) {
            this.registeredFixedPhone = registeredFixedPhone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getReceiverUserCode() {
            return receiverUserCode;
        }

        public void setReceiverUserCode(String receiverUserCode) {
            this.receiverUserCode = receiverUserCode;
        }

        public String getReceiverUserName() {
            return receiverUserName;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public int getIsInvoiceDefault() {
            return isInvoiceDefault;
        }

        public void setIsInvoiceDefault(int isInvoiceDefault) {
            this.isInvoiceDefault = isInvoiceDefault;
        }
    }
}
