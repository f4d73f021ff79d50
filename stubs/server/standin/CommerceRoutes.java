package standin;

/** The stand-in server's routes of the commerce area (shared/gaps/commerce.md). */
final class CommerceRoutes {
   static void register(StandInServer server) {
   }
}
