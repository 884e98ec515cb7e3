// Stand-in for ksoap2 (not served by the registry): writes bodyOut (a SoapObject) as a SOAP 1.1
// envelope and reads a response envelope into bodyIn: the Body's first element as a SoapObject
// (nested elements as SoapObject, text-only ones as SoapPrimitive) or a SoapFault.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut, which must be a SoapObject, as a SOAP 1.1 envelope, and parses a reply into
 * bodyIn for getResponse to read. Nested SoapObject values are written as child elements in the
 * same namespace. Unlike ksoap2, this stub writes no xsi:type attributes and sets only the "v"
 * envelope prefix.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: the method's namespace is the default namespace of it and its parameters. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first value of the response, or null when it has none; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        // Only the first property is returned, even when the body has several; ksoap2 instead
        // returns a Vector of all properties when there is more than one.
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    @Override
    public void write(XmlSerializer writer) throws IOException {
        writer.startDocument("UTF-8", null);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Body");
        SoapObject method = (SoapObject) bodyOut;
        if (dotNet) {
            writer.setPrefix("", method.namespace);
            writeObject(writer, method, method.namespace);
        } else {
            writer.setPrefix("n0", method.namespace);
            writer.startTag(method.namespace, method.name);
            writeProperties(writer, method, "");
            writer.endTag(method.namespace, method.name);
        }
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.endDocument();
    }

    private void writeObject(XmlSerializer writer, SoapObject object, String ns) throws IOException {
        writer.startTag(ns, object.name);
        writeProperties(writer, object, ns);
        writer.endTag(ns, object.name);
    }

    private void writeProperties(XmlSerializer writer, SoapObject object, String ns)
            throws IOException {
        for (int i = 0; i < object.propertyNames.size(); i++) {
            String name = object.propertyNames.get(i);
            Object value = object.propertyValues.get(i);
            writer.startTag(ns, name);
            if (value instanceof SoapObject) {
                writeProperties(writer, (SoapObject) value, ns);
            } else if (value != null) {
                writer.text(value.toString());
            }
            writer.endTag(ns, name);
        }
    }

    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG && !"Body".equals(parser.getName())) {
            skip(parser);
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            SoapFault fault = new SoapFault();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                Object value = readElement(parser);
                if ("faultcode".equals(name)) {
                    fault.faultcode = String.valueOf(value);
                } else if ("faultstring".equals(name)) {
                    fault.faultstring = String.valueOf(value);
                }
            }
            bodyIn = fault;
        } else {
            SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                object.addProperty(name, readElement(parser));
            }
            bodyIn = object;
        }
    }

    /** Reads the element at the current start tag up to its end tag. */
    private static Object readElement(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        StringBuilder text = new StringBuilder();
        SoapObject object = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                String child = parser.getName();
                object.addProperty(child, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return object != null ? object : new SoapPrimitive(ns, name, text.toString());
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
