package event;

/**
 * Posted on EventBus when the server answers 204 (no content).
 */
public class NoContentEvent {
}
