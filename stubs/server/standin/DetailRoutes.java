package standin;

/** The stand-in server's routes of the detail area (shared/gaps/detail.md). */
final class DetailRoutes {
   static void register(StandInServer server) {
   }
}
