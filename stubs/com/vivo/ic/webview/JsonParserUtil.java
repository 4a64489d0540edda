// Stand-in for the web-view library's copy of the JSON reading helper (com.vivo.ic.webview): the same readers
// as com.vivo.ic.jsonparser.JsonParserUtil.
package com.vivo.ic.webview;

public class JsonParserUtil extends com.vivo.ic.jsonparser.JsonParserUtil {
}
