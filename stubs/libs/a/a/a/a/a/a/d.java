// Stand-in for httpmime's StringBody under its shrunk name, written from this app's calls.
package a.a.a.a.a.a;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.content.StringBody;

public class d extends StringBody {

	public d(String text) throws UnsupportedEncodingException {
		super(text);
	}

	public d(String text, Charset charset) throws UnsupportedEncodingException {
		super(text, charset);
	}
}
