package bcb.conquest;

/**
 * Thrown where the user cancels an operation before it is done.
 */
public class OperationCanceledException extends Exception {
	private static final long serialVersionUID = 4920318577102388415L;
}
