package belvemex.lostintime.client.animation.obj;

import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Converts body yaw changes into a decaying offset spread along a bone chain such as a tail.
 */
public class LITChainBuffer
{
	private final LITAnimationData data;

	/**
	 * Counts the ticks the yaw variation has stayed above the settle threshold; triggers decay after the buffer time
	 */
	private int yawTimer;
	/**
	 * The total accumulated body yaw offset used for chain swing
	 */
	private float yawVariation;
	/**
	 * The previous tick's yaw variation, used for render-tick interpolation
	 */
	private float prevYawVariation;

	public LITChainBuffer( LITAnimationData data )
	{
		this.data = data;
	}

	/**
	 * Tick-side calculation of chain swing buffer offsets.
	 * Should be called on tick
	 */
	public void calculateChainSwingBuffer( float maxAngle, int bufferTime, float diffYaw, float swingModifier, ExtinctEntity entity )
	{
		if ( data.physicsEnabled )
		{
			prevYawVariation = yawVariation;

			// Accumulate yaw variation from body rotation
			float currentDiff = entity.yBodyRot - entity.yBodyRotO;

			// Accumulation stops once the magnitude reaches maxAngle, but one step can overshoot
			// it. For example, 179 plus a 5-degree step gives 184.
			if ( currentDiff != 0 && Math.abs( yawVariation ) < maxAngle )
			{
				// The sign is flipped and the value scaled. A body turn of +10 degrees with
				// modifier 2 adds -5.
				yawVariation += -currentDiff / swingModifier;
			}

			// The settle threshold is 0.7 × diffYaw; with diffYaw 2, variation at or under 1.4
			// degrees resets the timer.
			if ( Math.abs( yawVariation ) > diffYaw * 0.7f )
			{
				yawTimer++;
				if ( yawTimer > bufferTime )
				{
					// Decay is 5% per tick. With bufferTime 40 it begins on tick 41; below 0.01
					// the state snaps back to zero.
					yawVariation *= 0.95f; // Decay once the buffer time has passed
					if ( Math.abs( yawVariation ) < 0.01f )
					{
						yawVariation = 0;
						yawTimer = 0;
					}
				}
			}
			else if ( yawTimer != 0 )
			{
				yawTimer = 0;
			}
		}
		else if ( yawVariation != 0 )
		{
			// Only values above the threshold decay here. Smaller leftovers are kept, while the
			// render side eases bones to zero anyway.
			prevYawVariation = yawVariation;

			// Let the remaining yaw variation settle
			if ( Math.abs( yawVariation ) > diffYaw * 0.7f )
			{
				yawTimer++;
				if ( yawTimer > bufferTime )
				{
					yawVariation *= 0.95f; // Decay once the buffer time has passed
				}
			}
			else if ( yawTimer != 0 )
			{
				yawTimer = 0;
			}
		}
	}

	/**
	 * Modifier 1 feeds the full body yaw change into the buffer.
	 */
	public void calculateChainSwingBuffer( float maxAngle, int bufferTime, float diffYaw, ExtinctEntity entity )
	{
		calculateChainSwingBuffer( maxAngle, bufferTime, diffYaw, 1.0F, entity );
	}

	/**
	 * Render-side application of chain swing; call once per frame.
	 * Rotates each bone around the Y axis (side-to-side motion).
	 */
	public void applyChainSwingBuffer( float partialTick, List<LITBoneState> endBones )
	{
		// Return early so rotationPerBone never divides by zero bones.
		if ( endBones.isEmpty() ) return;
		float rotateAmount = rotationPerBone( partialTick, endBones.size() );

		// At 60 fps this is 0.04 per frame; below 2.4 fps it is capped at 1 and bones jump
		// straight to the target.
		float t = smoothing();

		for ( var child : endBones )
		{
			if ( data.physicsEnabled )
			{
				child.angleY = Mth.lerp( t, child.angleY, -rotateAmount );
			}
			else if ( child.angleY != 0.0F )
			{
				child.angleY = Mth.lerp( t, child.angleY, 0.0F );
				// Snapping near zero stops the easing branch from running forever.
				if ( Math.abs( child.angleY ) < 0.001f ) child.angleY = 0.0F;
			}
		}
	}

	public void applyChainWaveBuffer( float partialTick, List<LITBoneState> endBones )
	{
		if ( endBones.isEmpty() ) return;
		float rotateAmount = rotationPerBone( partialTick, endBones.size() );

		float t = smoothing();

		for ( var child : endBones )
		{
			// Unlike swing and flap, wave keeps the previous X angle for interpolation.
			child.angleXo = child.angleX;
			if ( data.physicsEnabled )
			{
				child.angleX = Mth.lerp( t, child.angleX, rotateAmount );
			}
			else if ( child.angleX != 0.0F )
			{
				child.angleX = Mth.lerp( t, child.angleX, 0.0F );
				if ( Math.abs( child.angleX ) < 0.001f ) child.angleX = 0.0F;
			}
		}
	}

	public void applyChainFlapBuffer( float partialTick, List<LITBoneState> endBones )
	{
		if ( endBones.isEmpty() ) return;
		float rotateAmount = rotationPerBone( partialTick, endBones.size() );

		float t = smoothing();

		for ( var child : endBones )
		{
			if ( data.physicsEnabled )
			{
				child.angleZ = Mth.lerp( t, child.angleZ, rotateAmount );
			}
			else if ( child.angleZ != 0.0F )
			{
				child.angleZ = Mth.lerp( t, child.angleZ, 0.0F );
				if ( Math.abs( child.angleZ ) < 0.001f ) child.angleZ = 0.0F;
			}
		}
	}

	private float rotationPerBone( float partialTick, int boneCount )
	{
		// The total is split evenly. For example, 40 degrees over 4 bones gives 10 degrees, about
		// 0.1745 rad, per bone.
		return Mth.lerp( partialTick, prevYawVariation, yawVariation ) * Mth.DEG_TO_RAD / boneCount;
	}

	private float smoothing()
	{
		return Math.min( 1.0f, 2.4f / Math.max( 1, Minecraft.getInstance().getFps() ) );
	}
}
