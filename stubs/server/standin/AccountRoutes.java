package standin;

/** The stand-in server's routes of the account area (shared/gaps/account.md). */
final class AccountRoutes {
   static void register(StandInServer server) {
   }
}
