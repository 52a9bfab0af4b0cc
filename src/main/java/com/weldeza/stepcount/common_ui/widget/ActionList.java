/*
 * A linked list that accepts only Action items in its lookups and removals. The Object overrides
 * reject other types and hand Actions to typed overloads, which call LinkedList's own versions.
 */
package com.weldeza.stepcount.common_ui.widget;

import java.util.LinkedList;

import app.bridge.common.titlebar.util.Action;

final public class ActionList extends LinkedList<Action> {

	public int getSize() {
		// size is routed through getSize, so both always answer the same count.
		return super.size();
	}
	@Override
	public final int size() {
		return getSize();
	}

	@Override
	final public boolean contains(Object object) {
		// Other types answer false; null is passed on, so the list's null entries are still found.
		// The cast picks the Action overload at compile time, so this does not recurse.
		return !(object != null && !(object instanceof Action)) && this.contains((Action) object);
	}
	public boolean contains(Action action) {
		return super.contains(action);
	}

	@Override
	final public boolean remove(Object object) {
		// Same type gate as contains: other types answer false and nothing is removed.
		return !(object != null && !(object instanceof Action)) && this.remove((Action) object);
	}
	public boolean remove(Action action) {
		return super.remove(action);
	}
	public Action removeAt(int location) {
		// The index remove is named removeAt so that it cannot be confused with the Object
		// overload; remove(int) delegates here.
		return super.remove(location);
	}
	public final Action remove(int location) {
		return removeAt(location);
	}

	@Override
	final public int indexOf(Object object) {
		// Other types answer -1, the same as not found.
		return !(object != null && !(object instanceof Action)) ? this.indexOf((Action) object) : -1;
	}
	public int indexOf(Action action) {
		return super.indexOf(action);
	}

	@Override
	final public int lastIndexOf(Object object) {
		return !(object != null && !(object instanceof Action)) ? this.lastIndexOf((Action) object) : -1;
	}
	public int lastIndexOf(Action action) {
		return super.lastIndexOf(action);
	}
}
