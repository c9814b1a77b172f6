package app.gradient;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import animation.ApiClient;
import animation.ValueCallback;
import model.GradientColor;
import model.GradientType;
import model.ShapeStroke;
import layer.BaseLayer;
import value.Callback;

/**
 * 渐变描边
 */
public class GradientStrokeContent extends BaseStrokeContent {
    public final String name;
    public final GradientType gradientType;//渐变类型
    public final ApiClient<GradientColor, GradientColor> colorStops;
    public final int cacheSteps;//缓存找次数
    public final ApiClient<PointF, PointF> startPoint;
    public final ApiClient<PointF, PointF> endPoint;
    //填充颜色缓存
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    //自定义
    @Nullable
    public ValueCallback colorCallback;
    public final boolean hidden;

    //初始化渐变描边, 并为渐变颜色、起点、终点创建关键帧动画
    public GradientStrokeContent(LottieDrawable animDrawable, BaseLayer baseLayer, ShapeStroke fillContent) {
        super(animDrawable, baseLayer, fillContent.getCapType().toPaintCap(),
                fillContent.getJoinType().toPaintJoin(), fillContent.getMiterLimit(),
                fillContent.getLineDashPattern(), fillContent.getDashOffset(),
                fillContent.getWidth(), fillContent.getOpacity());

        this.name = fillContent.getName();
        this.gradientType = fillContent.getGradientType();
        this.hidden = fillContent.isHidden();
        this.cacheSteps = (int) (animDrawable.诚法().正正文() / 32f);

        colorStops = fillContent.getGradientColor().createAnimation();
        colorStops.addUpdateListener(this);
        baseLayer.addAnimation(colorStops);

        startPoint = fillContent.getStartPoint().createAnimation();
        startPoint.addUpdateListener(this);
        baseLayer.addAnimation(startPoint);

        endPoint = fillContent.getEndPoint().createAnimation();
        endPoint.addUpdateListener(this);
        baseLayer.addAnimation(endPoint);
    }

    @Override public String getName() {
        return name;
    }

    //获取缓存找KEY值
    public final int getCacheKey() {
        //获取渐变开始、结束位置
        int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
        //获取渐变颜色
        int colorStopsProgress = Math.round(colorStops.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorStopsProgress != 0) {
            hash = hash * 31 * colorStopsProgress;
        }
        return hash;
    }

    //画笔渐变描边色
    public final LinearGradient getLinearGradient() {
        int gradientHash = getCacheKey();
        //查看缓存中有没有这个对象，有则返回
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        //获取渐变开始、结束位置
        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        //获取渐变颜色
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        //创建线性渐变对象
        gradient =
                new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions,
                        Shader.TileMode.CLAMP);
        //放入缓存
        linearGradientCache.put(gradientHash, gradient);

        return gradient;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        getBounds(bounds, parentMatrix, false);
        //如果是线性渐变，即创建线性渐变，并设置给画笔
        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    //径向渐变, 过程与线性渐变相似
    public final RadialGradient getRadialGradient() {
        int gradientHash = getCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    //有自定义颜色回调时，用回调的颜色替换渐变颜色
    public final int[] resolveColors(int[] colors) {
        if (colorCallback != null) {
            Integer[] callbackColors = (Integer[]) colorCallback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    //设置渐变颜色的自定义回调
    @Override
    public <T> void addValueCallback(final T property, @Nullable final Callback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.GRADIENT_COLOR) {
            if (colorCallback != null) {
                layer.removeAnimation(colorCallback);
            }
            if (callback == null) {
                colorCallback = null;
            } else {
                colorCallback = new ValueCallback<>(callback);
                colorCallback.addUpdateListener(this);
                layer.addAnimation(colorCallback);
            }
        }
    }
}
