// Stand-in for Minecraft (host): only what the mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private final boolean reached;
    private int nextNodeIndex;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = List.copyOf(nodes);
        this.target = target;
        this.reached = reached;
    }

    public boolean isDone() { return nextNodeIndex >= nodes.size(); }
    public void advance() { nextNodeIndex++; }
    public @Nullable Node getNextNode() { return isDone() ? null : nodes.get(nextNodeIndex); }
    public int getNextNodeIndex() { return nextNodeIndex; }
    public void setNextNodeIndex(int index) { this.nextNodeIndex = index; }
    public int getNodeCount() { return nodes.size(); }
    public Node getNode(int index) { return nodes.get(index); }
    public BlockPos getTarget() { return target; }
    public boolean canReach() { return reached; }

    public Vec3 getNextEntityPos(Entity entity) {
        Node node = nodes.get(nextNodeIndex);
        return new Vec3(node.x + 0.5, node.y, node.z + 0.5);
    }
}
