package standin;

/** The stand-in server's routes of the around area (shared/gaps/around.md). */
final class AroundRoutes {
   static void register(StandInServer server) {
   }
}
