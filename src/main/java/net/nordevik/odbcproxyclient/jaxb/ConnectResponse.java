package net.nordevik.odbcproxyclient.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConnectionAutoCloseTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="ConnectionID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Error" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="Success" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "connectionAutoCloseTime",
    "connectionID",
    "error",
    "success"
})
@XmlRootElement(name = "ConnectResponse")
public class ConnectResponse {

    // xs:dateTime maps to XMLGregorianCalendar, which keeps a timezone only if the text carried
    // one. Without an offset the timezone field stays undefined rather than becoming UTC or local
    // time. On output, elements follow propOrder: ConnectionAutoCloseTime, ConnectionID, Error,
    // Success.
    @XmlElement(name = "ConnectionAutoCloseTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar connectionAutoCloseTime;
    // A missing ConnectionID element leaves this field null; the required flag is not checked when
    // reading unless a schema is set on the unmarshaller.
    @XmlElement(name = "ConnectionID", required = true)
    protected String connectionID;
    // Nillable, so a null error marshals as an element with xsi:nil="true" instead of being
    // dropped, and a nil element unmarshals back to null.
    @XmlElement(name = "Error", required = true, nillable = true)
    protected String error;
    // Primitive, so an absent Success element reads as false and the value is always written on
    // output.
    @XmlElement(name = "Success")
    protected boolean success;

    /**
     * Gets the value of the connectionAutoCloseTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getConnectionAutoCloseTime() {
        return connectionAutoCloseTime;
    }

    /**
     * Sets the value of the connectionAutoCloseTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setConnectionAutoCloseTime(XMLGregorianCalendar value) {
        this.connectionAutoCloseTime = value;
    }

    /**
     * Gets the value of the connectionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConnectionID() {
        return connectionID;
    }

    /**
     * Sets the value of the connectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConnectionID(String value) {
        this.connectionID = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setError(String value) {
        this.error = value;
    }

    /**
     * Gets the value of the success property.
     * 
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     */
    public void setSuccess(boolean value) {
        this.success = value;
    }

}
