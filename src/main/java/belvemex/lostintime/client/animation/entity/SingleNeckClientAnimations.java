/*
 * Each frame, only neck1 and head face the look direction at full strength, clamped to 10 degrees
 * of pitch and 25 of yaw. Three tail bones swing from the per-tick chain buffer.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class SingleNeckClientAnimations extends LITClientAnimator
{
	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		faceTarget( animatable, partialTick, 1.0f, getBones( animData, "neck1", "head" ) );
		// Each of the three tail bones targets a third of the buffered yaw, negated.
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
		var data = getData( base );
		data.chainBuffer.calculateChainSwingBuffer( 180.0f, 40, 2.0f, 2.0f, base );
	}
}
