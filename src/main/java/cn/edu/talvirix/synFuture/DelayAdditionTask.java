/*
 * Runnable that sleeps ten seconds and then completes the given future with a + b.
 */
package cn.edu.talvirix.synFuture;

import lombok.AllArgsConstructor;
import lombok.Data;

// 一段耗费时间的代码，例如求两个数的和
@AllArgsConstructor
@Data
public class DelayAdditionTask implements Runnable {
    private int a;
    private int b;
    private MyFuture future;

    @Override
    public void run() {
        try {
            Thread.sleep(10000);
            Integer result = a + b;
            // 执行完毕之后调用setSuccess方法, future内部会执行listener
            this.future.setSuccess(result);
        } catch (InterruptedException e) {
            // If the thread is interrupted while sleeping, setSuccess is never called, so the
            // future is never completed.
            e.printStackTrace();
        }
    }
}
