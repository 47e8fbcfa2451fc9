// Stand-in for the client's MenuActionProcessed event: a menu option the client processed on a target.
package net.unethicalite.api.events;

public record MenuActionProcessed(String option, String target, int id) {
}
