// Stand-in for ksoap2 (not served by the registry): a SOAP envelope with the outgoing and the
// incoming body; SoapSerializationEnvelope writes and reads the XML.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    public Object bodyOut;
    public Object bodyIn;

    protected SoapEnvelope(int version) {
        this.version = version;
    }

    public abstract void write(XmlSerializer writer) throws IOException;

    public abstract void parse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
