/*
 * Each frame, neck1, neck2 and head turn toward the look direction at full strength, capped at 10
 * degrees of pitch and 25 of yaw. Three tail bones swing from a chain buffer that is filled once
 * per tick.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class HerbivoreClientAnimations extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		faceTarget( animatable, partialTick, 1.0f, getBones( animData, "neck1", "neck2", "head" ) );
		animData.chainBuffer.applyChainSwingBuffer( partialTick, getBones( animData, "tail1", "tail2", "tail3" ) );
	}

	@Override
	public int maxPitchAngle()
	{
		return 10;
	}

	@Override
	public int maxYawAngle()
	{
		return 25;
	}

	@Override
	public void clientTick( ExtinctEntity base )
	{
		super.clientTick( base );
		// Runs after the base tick. Body yaw change, divided by 2, adds up to at most 180 degrees
		// and starts decaying after 40 ticks above 1.4 degrees.
		getData( base ).chainBuffer.calculateChainSwingBuffer( 180.0f, 40, 2.0f, 2.0f, base );
	}
}
