package standin;

/** The stand-in server's routes of the content area (shared/gaps/content.md). */
final class ContentRoutes {
   static void register(StandInServer server) {
   }
}
