// Stand-in for httpmime's MultipartEntity under its shrunk name, written from this app's calls.
package a.a.a.a.a;

import a.a.a.a.a.a.d;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class h extends MultipartEntity {

	public h(e mode, byte unused) {
		super(HttpMultipartMode.valueOf(mode.name()));
	}

	/** addPart */
	public void a(String name, d body) {
		addPart(name, body);
	}
}
