package net.nordevik.odbcproxyclient;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * Request entity holding a JAXB object marshalled to XML in the charset of the content type.
 */
public class JaxbEntity extends StringEntity {

	/**
	 * @param jaxbObject
	 *            (required) JAXB request object.
	 * @param contentType
	 *            (required) Content type with charset, e.g. application/xml; charset=UTF-8.
	 * @throws JAXBException
	 *             if the object can not be marshalled.
	 */
	public JaxbEntity(Object jaxbObject, ContentType contentType) throws JAXBException {
		super(marshal(jaxbObject, contentType), contentType);
	}

	/**
	 * Builds a new JAXBContext for the runtime class of the object on every call. A null
	 * jaxbObject throws NullPointerException here.
	 */
	private static String marshal(Object jaxbObject, ContentType contentType) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(jaxbObject.getClass()).createMarshaller();
		// The encoding named in the XML declaration must match the charset StringEntity encodes
		// with. A content type without a charset gives null here and fails.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, contentType.getCharset().name());
		StringWriter writer = new StringWriter();
		marshaller.marshal(jaxbObject, writer);
		return writer.toString();
	}
}
