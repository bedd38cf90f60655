// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * tick() runs every task queued before it, ignoring the task's tick number, then each added
 * level's scheduled ticks.
 */
public class MinecraftServer {
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final List<TickTask> pending = new ArrayList<>();
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    public int getTickCount() { return tickCount; }

    public StructureTemplateManager getStructureManager() { return structureManager; }

    public void schedule(TickTask task) { pending.add(task); }

    public List<TickTask> getPendingTasks() { return pending; }

    public void addLevel(ServerLevel level) { levels.add(level); }

    public void tick() {
        tickCount++;
        List<TickTask> due = new ArrayList<>(pending);
        pending.clear();
        due.forEach(TickTask::run);
        levels.forEach(ServerLevel::tickScheduled);
    }
}
