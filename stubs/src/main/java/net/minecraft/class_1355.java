// Stand-in for Minecraft's GoalSelector (class_1355): runs goals by priority, a control held by one goal at a time.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
	private static class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();
	private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

	public void method_6277(int priority, class_1352 goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	void tick() {
		for (Entry e : goals) {
			if (e.running && !e.goal.method_6266()) {
				stop(e);
			}
		}
		for (Entry e : goals) {
			// A running holder of lower priority is replaced even if it can't stop; Minecraft also
			// needs that goal's canStop to allow it.
			if (!e.running && e.goal.controls.stream().allMatch(c -> holders.get(c) == null || holders.get(c).priority > e.priority) && e.goal.method_6264()) {
				for (class_1352.class_4134 control : e.goal.controls) {
					if (holders.get(control) != null) {
						stop(holders.get(control));
					}
					holders.put(control, e);
				}
				e.running = true;
				e.goal.method_6269();
			}
		}
		for (Entry e : goals) {
			if (e.running) {
				e.goal.method_6268();
			}
		}
	}

	private void stop(Entry e) {
		e.running = false;
		e.goal.method_6270();
		holders.values().removeIf(h -> h == e);
	}
}
