/*
 * Each frame, body2, neck and head turn toward the look direction at full strength, within 10
 * degrees of pitch and 25 of yaw. Four tail bones swing from the chain buffer updated in
 * clientTick.
 */
package belvemex.lostintime.client.animation.entity;

import belvemex.lostintime.client.animation.obj.LITAnimationData;
import belvemex.lostintime.client.animation.obj.LITClientAnimator;
import belvemex.lostintime.server.entity.extinct.obj.ExtinctEntity;

public class TheropodClientAnimations extends LITClientAnimator
{

	@Override
	public void updateModel( ExtinctEntity animatable, float partialTick, LITAnimationData animData )
	{
		faceTarget( animatable, partialTick, 1.0f, getBones( animData, "body2", "neck", "head" ) );
		// Each tail bone receives a quarter of the interpolated swing.
		animData.chainBuffer.applyChainSwingBuffer( partialTick, getBones( animData, "tail1", "tail2", "tail3", "tail4" ) );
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
		// Calling the base tick first keeps the shared data's tick ahead of the buffer step.
		data.chainBuffer.calculateChainSwingBuffer( 180.0f, 40, 2.0f, 2.0f, base );
	}
}
