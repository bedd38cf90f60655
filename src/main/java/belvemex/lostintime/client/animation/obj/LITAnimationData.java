package belvemex.lostintime.client.animation.obj;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.world.phys.Vec3;

/**
 * Holds per-entity animation state, keyed by UUID in LITClientAnimator and kept until remove is
 * called.
 */
public class LITAnimationData
{
	// Per-entity state used by the client animators: tilt, chain buffer and bone states.

	/**
	 * Defines if the entity is allowed to rotate its head
	 */
	public boolean canFace = true;

	protected Vec3 prevVel = Vec3.ZERO;
	protected float tiltPitch = 0.0F;
	protected float tiltRoll = 0.0F;
	/**
	 * Starts at 0, so the first ground tilt frame measures yaw change from 0.
	 */
	protected float lastYaw;

	public final LITChainBuffer chainBuffer;
	public final Map<String, LITBoneState> boneMap = new Object2ObjectOpenHashMap<>();

	private String lastAnimationName;

	/**
	 * When false, the chain buffer stops accumulating and applied swings ease back to zero.
	 */
	public boolean physicsEnabled = true;

	public LITAnimationData()
	{
		this.chainBuffer = new LITChainBuffer( this );
	}

	public void tick( ExtinctEntity base )
	{
		updateAnimatorStatus( base );
	}

	/**
	 * Hook for subclasses; runs on every client tick through tick.
	 */
	protected void updateAnimatorStatus( ExtinctEntity base )
	{

	}
}
