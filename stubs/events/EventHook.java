// Stand-in for an unidentified library callback type that the merged classes implement (no methods used).
package events;

public interface EventHook {
}
