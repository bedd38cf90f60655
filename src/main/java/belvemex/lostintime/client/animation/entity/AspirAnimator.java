/*
 * Each frame, the "Neck" and "head" bones turn toward the look direction at half strength. The
 * "root" bone then tilts from velocity, using the banking-and-pitch branch of applyTilt while the
 * entity is in water.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class AspirAnimator extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		var headBones = getBones( animData, "Neck", "head" );
		faceTarget( animatable, partialTick, 2.0F, headBones );
		// Tilt uses rotSpeed 2.4, maxPitch 5, a roll step of 0.1 and a roll cap of 0.2.
		applyTilt( animatable, 2.4F, 5.0F, 0.1F, 0.2F, partialTick, animatable::isInWater, getBones( animData, "root" ) );
	}
}
