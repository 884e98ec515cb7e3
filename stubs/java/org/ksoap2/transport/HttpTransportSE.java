// Stand-in for ksoap2 (not served by the registry): posts a SOAP 1.1 envelope to the service URL
// with HttpURLConnection and reads the response envelope; an HTTP error status (other than a
// SOAP Fault reply) is thrown as IOException.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Serializes the envelope in memory and posts it with a 20-second connect and read timeout. It
 * then parses the reply back into the same envelope. A non-2xx reply is accepted only when it
 * parses to a SoapFault.
 */
public class HttpTransportSE {
    private static final int TIMEOUT = 20000;

    private final String url;
    /**
     * This flag is ignored here; in ksoap2, setting debug to true keeps the sent and received XML
     * in requestDump and responseDump.
     */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope)
            throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer writer = XmlPullParserFactory.newInstance().newSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            try (OutputStream out = connection.getOutputStream()) {
                request.writeTo(out);
            }
            int status = connection.getResponseCode();
            byte[] response = readAll(status < 400 ? connection.getInputStream()
                    : connection.getErrorStream());
            if (status / 100 == 2) {
                envelope.parse(parser(response));
                return;
            }
            envelope.bodyIn = null;
            try {
                envelope.parse(parser(response));
            } catch (XmlPullParserException | IOException notSoap) {
                // not a SOAP reply: reported as the HTTP failure below
            }
            if (!(envelope.bodyIn instanceof SoapFault)) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static XmlPullParser parser(byte[] body) throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new ByteArrayInputStream(body), null);
        return parser;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
