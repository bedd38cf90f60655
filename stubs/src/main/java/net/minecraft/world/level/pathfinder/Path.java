// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class Path {
    private final List<Node> nodes;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = List.copyOf(nodes);
    }

    public boolean isDone() { return nodes.isEmpty(); }
    public @Nullable Node getNextNode() { return isDone() ? null : nodes.get(0); }
    /**
     * Always 0 here, while the game's path advances this index as nodes are passed.
     */
    public int getNextNodeIndex() { return 0; }
    public int getNodeCount() { return nodes.size(); }
    public Node getNode(int index) { return nodes.get(index); }

    public Vec3 getNextEntityPos(Entity entity) {
        Node node = nodes.get(0);
        return new Vec3(node.x + 0.5, node.y, node.z + 0.5);
    }
}
