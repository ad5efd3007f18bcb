package net.nordevik.odbcproxyclient.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="ConnectionString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="UsingOleDb" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
    "connectionString",
    "usingOleDb"
})
@XmlRootElement(name = "ConnectRequest")
public class ConnectRequest {

    // The connection string travels as element text, so XML special characters in it are escaped
    // on output and restored on input. A null string leaves the element out despite the required
    // flag.
    @XmlElement(name = "ConnectionString", required = true)
    protected String connectionString;
    // UsingOleDb has no required flag, but as a primitive it is always written, and false is sent
    // when it was never set.
    @XmlElement(name = "UsingOleDb")
    protected boolean usingOleDb;

    /**
     * Gets the value of the connectionString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConnectionString() {
        return connectionString;
    }

    /**
     * Sets the value of the connectionString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConnectionString(String value) {
        this.connectionString = value;
    }

    /**
     * Gets the value of the usingOleDb property.
     * 
     */
    public boolean isUsingOleDb() {
        return usingOleDb;
    }

    /**
     * Sets the value of the usingOleDb property.
     * 
     */
    public void setUsingOleDb(boolean value) {
        this.usingOleDb = value;
    }

}
