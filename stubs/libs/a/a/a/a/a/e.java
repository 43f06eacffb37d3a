// Stand-in for httpmime's HttpMultipartMode under its shrunk name, written from this app's calls.
package a.a.a.a.a;

public enum e {
	BROWSER_COMPATIBLE
}
