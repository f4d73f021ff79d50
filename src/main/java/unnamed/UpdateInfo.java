/*
 * Built from an HTTP response by handing its JSON to JsonReader.fill; the string fields start as
 * empty strings rather than null.
 */
package unnamed;

/** The server's answer to the update check: the newest version of the app and where to get it. */
final class UpdateInfo {
   StatusInfo status;
   String version = "";
   String date = "";
   String downloadUrl = "";

   UpdateInfo(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
