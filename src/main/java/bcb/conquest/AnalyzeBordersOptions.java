package bcb.conquest;

import java.awt.Color;

/**
 * Options of the border analyzer. A new instance holds the defaults.
 */
public class AnalyzeBordersOptions {
	public static Color DefaultAnalyzerBridgeColor = Color.MAGENTA;

	public int minPoints = 15;
	public int maxDistanceCont = 8;
	public int maxDistance = 10;
	public int bridgeMinSize = 5;
	public int bridgeMaxDistance = 10;
	/**
	 * RGB values of the bridge lines; null where no bridges are looked for.
	 */
	public int[] bridgeColors;

	public boolean findBridges() {
		return bridgeColors != null;
	}
}
