package bcb.conquest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map being made: its properties and its continents.
 */
public class ConquestMap {
	public enum ScrollOptions { HORIZONTAL, VERTICAL, NONE }

	private String author = "";
	private String imageFilePath = "";
	private boolean wrap = false;
	private boolean warn = true;
	private ScrollOptions scroll = ScrollOptions.HORIZONTAL;
	/**
	 * Continent name to bonus, in the order added.
	 */
	private Map<String, Integer> continents = new LinkedHashMap<String, Integer>();

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public boolean isWarn() {
		return warn;
	}

	public void setWarn(boolean warn) {
		this.warn = warn;
	}

	public ScrollOptions getScroll() {
		return scroll;
	}

	public void setScroll(ScrollOptions scroll) {
		this.scroll = scroll;
	}

	public void addContinent(String name, int bonus) {
		continents.put(name, bonus);
	}

	public Map<String, Integer> getContinents() {
		return Collections.unmodifiableMap(continents);
	}
}
