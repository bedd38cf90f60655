/*
 * Keeps one LITAnimationData per entity UUID, created lazily by getData, and supplies the shared
 * bone routines that subclasses call from updateModel. clientTick runs per game tick and update
 * runs per frame, and both reach the same data object. Bone angles therefore persist between
 * frames and ease toward new targets. faceTarget spreads the head-to-body yaw and the pitch along
 * a bone list, and applyTilt turns velocity into pitch and roll. remove drops an entity's entry
 * from the map.
 */
package belvemex.lostintime.client.animation.obj;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

// This is where we store animation/physics data based off the UUID. We also handle the "client tick" for the entities.
public abstract class LITClientAnimator
{
	/**
	 * Entries are added by getData and deleted only by remove.
	 */
	protected final Map<UUID, LITAnimationData> animationData = new Object2ObjectOpenHashMap<>();

	/**
	 * Use this to update anything that requires updating alongside the model.
	 */
	public final void update( ExtinctEntity animatable, float partialTick )
	{
		// getData creates the data on first use, so updateModel never receives null.
		updateModel( animatable, partialTick, getData( animatable ) );
	}

	/**
	 * Update the model with data
	 */
	public abstract void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData );

	/**
	 * Use this to link in anything else for the render state
	 */
	@Nullable
	public Map<String, LITBoneState> getBoneStates( ExtinctEntity animatable )
	{
		// Uses get rather than getData, so this returns null for an entity with no entry instead
		// of creating one.
		var data = animationData.get( animatable.getUUID() );
		return data != null ? data.boneMap : null;
	}

	public void clientTick( ExtinctEntity base )
	{
		getData( base ).tick( base );
	}

	public void remove( ExtinctEntity entity )
	{
		animationData.remove( entity.getUUID() );
	}

	protected LITAnimationData createData() {
		return new LITAnimationData();
	}

	protected LITAnimationData getData( ExtinctEntity base )
	{
		// Creation goes through createData, which subclasses can override to supply another data
		// type.
		return animationData.computeIfAbsent( base.getUUID(), u -> createData() );
	}

	protected List<LITBoneState> getBones( LITAnimationData animData, String... bones )
	{
		List<LITBoneState> result = new ArrayList<>( bones.length );
		for ( String bone : bones )
		{
			// bone creates missing states, so an unknown name yields a fresh zeroed state stored
			// in the map. The list keeps the given order, and that order sets each bone's weight
			// in faceTarget and applyTilt.
			result.add( bone( animData, bone ) );
		}
		return result;
	}

	protected LITBoneState bone( LITAnimationData animData, String name )
	{
		return animData.boneMap.computeIfAbsent( name, n -> new LITBoneState() );
	}

	public int maxYawAngle()
	{
		return 45;
	}

	public int maxPitchAngle()
	{
		return 45;
	}

	protected float headRotSpeed() {
		return 2.4f;
	}

	public void faceTarget( ExtinctEntity e, float partialTick, float rotationDivisor, List<LITBoneState> bones )
	{
		var data = getData( e );

		float totalYaw = 0, totalPitch = 0;

		if ( data.canFace )
		{
			float bodyYaw = Mth.lerp( partialTick, e.yBodyRotO, e.yBodyRot );
			float headYaw = Mth.lerp( partialTick, e.yHeadRotO, e.getYHeadRot() );
			float pitchDeg = Mth.lerp( partialTick, e.xRotO, e.getXRot() );

			// Wrapping keeps the difference within -180 to 180 degrees. For example, a head at 350
			// and a body at 10 gives -20 rather than 340.
			float yawDeltaDeg = Mth.wrapDegrees( headYaw - bodyYaw );

			// Example: a 30 degree head offset with divisor 2.0 gives a total of -15 degrees, in
			// radians. The 1e-6 floor prevents division by zero.
			totalYaw = -(yawDeltaDeg * Mth.DEG_TO_RAD) / Math.max( 1e-6f, rotationDivisor );
			totalPitch = -(pitchDeg * Mth.DEG_TO_RAD) / Math.max( 1e-6f, rotationDivisor );
		}

		float maxYaw = maxYawAngle() * Mth.DEG_TO_RAD;
		float maxPitch = maxPitchAngle() * Mth.DEG_TO_RAD;

		// This is the per-frame blend fraction. At 60 fps with speed 2.4 it is 0.04, so each frame
		// moves 4% toward the target; at 2.4 fps or lower it reaches 1 and snaps.
		float t = Math.min( 1.0f, headRotSpeed() / Math.max( 1, Minecraft.getInstance().getFps() ) );

		int count = Math.max( 1, bones.size() );

		for ( int i = 0; i < count; i++ )
		{
			var bone = bones.get( i );
			// Bone i gets weight (i+1)/count. With three bones the targets are one third, two
			// thirds and all of the total, so the last bone carries the full angle.
			float weight = (float)(i + 1) / count;

			float targetYaw = totalYaw * weight;
			float targetPitch = totalPitch * weight;

			// Keep the previous angles for interpolation
			bone.angleYo = bone.angleY;
			// When canFace is false, the bones ease back to zero instead of jumping.
			bone.angleY = Mth.lerp( t, bone.angleY, data.canFace ? targetYaw : 0.0F );

			bone.angleXo = bone.angleX;
			bone.angleX = Mth.lerp( t, bone.angleX, data.canFace ? targetPitch : 0.0F );

			// Clamping after the lerp limits the stored angle itself to maxYawAngle and
			// maxPitchAngle, which are 45 degrees unless overridden.
			bone.angleY = Mth.clamp( bone.angleY, -maxYaw, maxYaw );
			bone.angleX = Mth.clamp( bone.angleX, -maxPitch, maxPitch );
		}
	}

	/**
	 * Applies a tilt (roll and pitch) to the entity based on its velocity.
	 * Works for both flying and ground movement.
	 */
	protected void applyTilt( ExtinctEntity e, float rotSpeed, float maxPitch, float rollIncrement, float maxRoll, float partialTick, Supplier<Boolean> isFlying, List<LITBoneState> bones )
	{
		var data = getData( e );

		Vec3 vel = e.getDeltaMovement();

		boolean flying = isFlying.get();
		Vec3 prev = data.prevVel != null ? data.prevVel : Vec3.ZERO;
		// prevVel is replaced on every call, so dv measures change since the previous frame, not
		// the previous tick.
		data.prevVel = vel;

		final float fps = Math.max( 1, Minecraft.getInstance().getFps() );
		// Exponential blend: at 60 fps with rotSpeed 5 it is about 0.08, raised by up to half as
		// partialTick nears 1.
		float t = (1.0f - (float)Math.exp( -rotSpeed / fps )) * (1.0f + partialTick * 0.5f);

		if ( flying )
		{
			// Velocity delta for lateral acceleration
			Vec3 dv = vel.subtract( prev );
			// Skips the turn estimate when velocity barely changed, since near-equal vectors give
			// no useful heading difference.
			if ( dv.horizontalDistanceSqr() > 1.0e-6 )
			{
				// Yaw rate
				float yawNow = (float)Math.atan2( vel.x, vel.z ); // radians
				float yawPrev = (float)Math.atan2( prev.x, prev.z ); // radians
				// Converting to degrees and back lets wrapDegrees keep the turn within half a
				// circle, so crossing the ±pi seam gives a small difference.
				float yawDiff = Mth.wrapDegrees( (yawNow - yawPrev) * Mth.RAD_TO_DEG ) * Mth.DEG_TO_RAD;

				if ( Math.abs( yawDiff ) >= 0.002f )
				{
					// Each bank impulse is capped at 2.5 times rollIncrement, and the accumulated
					// roll is capped at maxRoll.
					float impulse = Mth.clamp( yawDiff * 1.1f, -rollIncrement * 2.5f, rollIncrement * 2.5f );
					data.tiltRoll = Mth.clamp( data.tiltRoll + impulse * 0.7f, -maxRoll, maxRoll );
				}
			}

			// Bank decay - frame rate independent
			data.tiltRoll *= (float)Math.pow( 0.992f, 60.0f / fps );
		}

		float yawVelDeg = 0.0f;

		if ( !flying )
		{
			// Roll from yaw rate proportional to speed
			float yawNow = e.getYRot();
			// Yaw change since the previous call, wrapped to -180 to 180 degrees. lastYaw is
			// stored for the next frame.
			yawVelDeg = Mth.wrapDegrees( yawNow - data.lastYaw );
			data.lastYaw = yawNow;

			float hSpeed = (float)vel.horizontalDistance();
			// A speed of 0.18 or more allows the full maxRoll; 0.09 halves the limit, and a
			// stationary entity gets no roll range.
			float speedFactor = Mth.clamp( hSpeed / 0.18f, 0.0f, 1.0f );
			float dynamicMaxRoll = maxRoll * speedFactor;

			// Slow movement and small turns add no roll, so idle yaw jitter leaves the body level.
			if ( hSpeed > 0.04f && Math.abs( yawVelDeg ) > 2.5f )
			{
				float impulse = Mth.clamp( yawVelDeg * Mth.DEG_TO_RAD * hSpeed * 22.0f, -rollIncrement, rollIncrement );
				data.tiltRoll = Mth.clamp( data.tiltRoll + impulse * 0.6f, -dynamicMaxRoll, dynamicMaxRoll );
			}

			// Roll decay - frame rate independent
			data.tiltRoll = Mth.clamp( Mth.lerp( t * 0.25f, data.tiltRoll, 0.0f ), -dynamicMaxRoll, dynamicMaxRoll );
		}

		// Pitch from vertical velocity - frame rate independent
		float pitchTarget = 0.0f;
		// Only the flying branch sets a pitch target; otherwise tiltPitch eases back to zero.
		if ( flying && vel.lengthSqr() > 1.0e-8 )
		{
			float totalSpeed = (float)Math.max( 1.0e-8, vel.length() );
			// Dividing by total speed makes pitch depend on direction only. Straight down gives 1,
			// so the target is 0.45, clamped to maxPitch.
			float vy = (float)(-vel.y / totalSpeed); // down positive, up negative
			pitchTarget = Mth.clamp( vy * 0.45f, -maxPitch, maxPitch );
		}

		data.tiltPitch = Mth.lerp( t * 0.3f, data.tiltPitch, pitchTarget );

		int n = bones.size();
		// The tilt state above is still updated when no bones are given.
		if ( n == 0 ) return;

		for ( int i = 0; i < n; i++ )
		{
			LITBoneState b = bones.get( i );
			// Weight rises along the list with a slight curve: with two bones, the first gets
			// about 0.45 and the last 1.
			float w = (float)Math.pow( (i + 1.0f) / n, 1.15f );

			float targetX = (-data.tiltPitch) * w;
			float targetZ = (data.tiltRoll * 1.4f) * w;

			// Frame rate independent smoothing
			float smoothT = 1.0f - (float)Math.exp( -rotSpeed * (1.0f + partialTick * 0.75f) / fps );

			// Angles move only part way each frame, scaled by 0.4 and 0.45, so the bones trail the
			// computed tilt rather than matching it.
			b.angleX += (targetX - b.angleX) * smoothT * 0.4f;
			b.angleZ += (targetZ - b.angleZ) * smoothT * 0.45f;
		}
	}
}
