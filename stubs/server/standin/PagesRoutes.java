package standin;

/** The stand-in server's routes of the pages area (shared/gaps/pages.md). */
final class PagesRoutes {
   static void register(StandInServer server) {
   }
}
