package model;

import java.io.Serializable;

import telecom.Carrier;

/** An order (개통 요청) being prepared for printing or sending: its carrier and request time. */
public class OrderRequest extends Order implements Serializable {
    private Carrier carrier;
    private PrintOption printOption;
    private String requestTime = "";

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public String getRequestTime() {
        return requestTime;
    }

    /** The server time stamped on the order, "Y-M-D h:m:s". */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public PrintOption getPrintOption() {
        return printOption;
    }

    /** The print options chosen on the print sheet when the order was built. */
    public void setPrintOption(PrintOption printOption) {
        this.printOption = printOption;
    }
}
